/*
 * Calls both overloads of security.encrypt and security.checkOut on the same text and prints each
 * result. The String overloads encode as UTF-8, so each pair should print matching values.
 */
import com.sollavex.security;

/***************************************************
 * 说明：security类的测试类
 ***************************************************/
public class demo {
	public static void main(String[] args) {
		String sourceText	= "ASSSSSSSSS";	//要加密的数据
		String checkValue	= "6504106cb27438d637dcb0714e726377";	//校验时要比较的校验值
		String returnValue	= null;	//返回的校验值
		try {
			returnValue = security.encrypt(sourceText);	//获得源数据的校验值	
			System.out.println("计算校验值调用方法1:[" + returnValue + "]");
			returnValue = security.encrypt(sourceText.getBytes("UTF-8"));	//获得源数据的校验值	
			System.out.println("计算校验值调用方法2:[" + returnValue + "]");

			// checkOut recomputes the value and compares it with checkValue. The boolean is joined
			// with "" so it can reuse the String variable.
			returnValue = security.checkOut(sourceText, checkValue)+"";	//校验数据的可靠性
			System.out.println("校验调用方法1:[" + returnValue + "]");
			returnValue = security.checkOut(sourceText.getBytes("UTF-8"), checkValue)+"";	//校验数据的可靠性
			System.out.println("校验调用方法2:[" + returnValue + "]");

		} catch (Exception e) {
			System.out.println("异常：" + e.getMessage());
			e.printStackTrace();
		}
	}
}
