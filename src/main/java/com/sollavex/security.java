package com.sollavex;

/***************************************************
 * 说明：安全加密组件 生成与校验数据的校验值。
 * 先用DES对数据进行加密，再用MD5算法计算加密数据的摘要，形成校验值。
 * 校验数据的时候 验证校验值与加密摘要是否一致。
 ***************************************************/
public class security {

  /**
   * 方法名：security.encrypt 功能描述： 计算数据的校验值(字符串数据) 输入参数： sourceData - 要计算的数据
   * 输出（返回）参数： 返回数据的校验值
   * 
   * @param sourceData 要计算的数据
   * @return String 摘要
   */
  public static String encrypt(String sourceData) throws Exception {
    return security.encrypt(sourceData.getBytes("UTF-8"));
  }

  /**
   * 方法名：security.encrypt 功能描述： 计算数据的校验值 输入参数： sourceData - 要计算的数据
   * 输出（返回）参数： 返回数据的校验值
   * 
   * @param sourceData
   *          要计算的数据
   * @return 校验值
   */
  public static String encrypt(byte sourceData[]) throws Exception {
    String returnValue = null;
    DES.initKey();
    returnValue = MD5.getMD5(DES.encrypt(sourceData));
    return returnValue;
  }

  /**
   * 方法名：security.checkOut 功能描述： 校验传入的数据sourceData（字符串）是否是可靠的，即是否与checkValue的值一致
   * 输入参数： sourceData - 要校验的数据 checkValue - 用来对比的校验值
   * 输出（返回）参数： true - 可靠 false - 不可靠
   * 
   * @param sourceData
   *          要校验的数据
   * @param checkValue
   *          用来对比的校验值
   * @return boolean
   */
  public static boolean checkOut(String sourceData, String checkValue)
      throws Exception {
    return security.checkOut(sourceData.getBytes("UTF-8"), checkValue);
  }

  /**
   * 方法名：security.checkOut 功能描述： 校验传入的数据sourceData是否是可靠的，即是否与checkValue的值一样
   * 输入参数： sourceData - 要校验的数据 checkValue - 用来对比的校验值
   * 输出（返回）参数： true - 可靠 false - 不可靠
   * 
   * @param sourceData
   *          要校验的数据
   * @param checkValue
   *          用来对比的校验值
   * @return boolean
   */
  public static boolean checkOut(byte[] sourceData, String checkValue)
      throws Exception {
    String value = null;
    DES.initKey();
    value = MD5.getMD5(DES.encrypt(sourceData));
    if (value.equals(checkValue)) {
      return true;
    } else {
      return false;
    }
  }

  /*
   * 方法名：security.main 功能描述： 测试类方法，测试用main()方法
   */
  public static void main(String[] args) {

    String strSource = "ASSSSSSSSS"; // 要加密的数据
    String strCheckOut = "6504106cb27438d637dcb0714e726377";

    // 获得源数据的校验值
    String strEncrypt = null;

    try {
      strEncrypt = security.encrypt(strSource.getBytes("UTF-8")); // 获得源数据的校验值
      System.out.println("计算出的校验值:[" + strEncrypt + "]");

      boolean blnStatus = security.checkOut(strSource.getBytes(), strCheckOut);
      System.out.println("校验结果:[" + blnStatus + "]");

    } catch (Exception e) {
      System.out.println("异常：" + e.getMessage());
      e.printStackTrace();
    }
  }

}
