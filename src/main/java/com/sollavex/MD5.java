package com.sollavex;

import java.security.MessageDigest;

/***************************************************
 * 说明：MD5摘要组件 计算数据的MD5摘要。
 ***************************************************/
public class MD5 {

  /**
   * 方法名：MD5.getMD5 功能描述： 计算数据的MD5摘要 输入参数： data - 要计算的数据
   * 输出（返回）参数： 32位小写十六进制的摘要，每个字节两位
   * 
   * @param data
   *          要计算的数据
   * @return String 摘要
   */
  public static String getMD5(byte[] data) throws Exception {
    byte[] digest = MessageDigest.getInstance("MD5").digest(data);
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < digest.length; i++) {
      String hex = Integer.toHexString(digest[i] & 0xFF);
      if (hex.length() == 1) {
        buffer.append("0");
      }
      buffer.append(hex);
    }
    return buffer.toString();
  }
}
