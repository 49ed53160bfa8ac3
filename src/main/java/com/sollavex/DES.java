/*
 * Encrypts and decrypts byte arrays with DES using one shared static key, sKey, which encrypt and
 * decrypt both read. initKey() builds that key through toKey from the text of a class-path
 * resource, or from a fixed fallback string when the resource cannot be read. initKey(seed)
 * instead generates a key with a KeyGenerator and always replaces sKey. A key must be set before
 * encrypt or decrypt is called, and main shows one full round trip.
 */
package com.sollavex;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES安全编码组件
 * 
 * <pre>
 * 默认密钥为:12345678,同时支持数据字典文件做密钥
 * </pre>
 */
public abstract class DES{	//创建DES抽象类
	public static final String	ALGORITHM	= "DES";	//定义加密算法

	/**
	 * 密钥
	 */
  public static Key sKey=null;
  
  public static String fileName ="key.dat";


	/**
	 * 转换密钥
	 * 
	 * @param key 二进制密钥
	 * @return Key 密钥
	 * @throws Exception
	 */
  private static Key toKey(byte[] key) throws Exception{
    // DESKeySpec uses only the first 8 bytes and throws InvalidKeyException on fewer, so a
    // resource shorter than 8 bytes fails here rather than falling back.
    DESKeySpec dks=new DESKeySpec(key);//实例化DES密钥
    SecretKeyFactory keyFactory=SecretKeyFactory.getInstance(ALGORITHM);//实例化密钥工厂
    SecretKey secretKey=keyFactory.generateSecret(dks);//生成密钥
    // Storing the key is what makes encrypt and decrypt use it.
    sKey=secretKey;
		return secretKey;
	}

	/**
	 * 初始化密钥
	 * 
	 * @param seed
	 *            种子,为null时使用随机种子
	 * @throws Exception
	 */
  public static void initKey(String seed) throws Exception{
  	SecureRandom secureRandom = null;
  	if(seed != null){
  		secureRandom = new SecureRandom(seed.getBytes());
  	}else{
  		secureRandom = new SecureRandom();
  	}
    KeyGenerator kg=KeyGenerator.getInstance(ALGORITHM);
    kg.init(secureRandom);
    // Overwrites any key already set, unlike initKey(), which keeps an existing one.
    sKey=kg.generateKey();
	}


	/**
	 * 解密
	 * 
	 * @param data
	 * @return
	 * @throws Exception
	 */
  public static byte[] decrypt(byte[] data) throws Exception{
    Cipher cipher=Cipher.getInstance(ALGORITHM);
    cipher.init(Cipher.DECRYPT_MODE, sKey);
    return cipher.doFinal(data);
	}

	/**
	 * 加密
	 * 
	 * @param data
	 * @return
	 * @throws Exception
	 */
  public static byte[] encrypt(byte[] data) throws Exception{
    Cipher cipher=Cipher.getInstance(ALGORITHM);
    cipher.init(Cipher.ENCRYPT_MODE, sKey);
    return cipher.doFinal(data);
	}

  /**初始化密钥
   * 
   * @throws Exception 异常
   */
  public static void initKey() throws Exception{
  	String keyTemp = ""; 
  	// The first key set wins; later calls do not reread the resource.
  	if(sKey!=null)
  		return;
  	try{
  		// With no leading slash, the name resolves inside the com/sollavex package.
  		InputStream is = DES.class.getResourceAsStream(fileName);
  		if (is == null) {
  			// Turning a missing resource into an IOException lets the catch below apply the
  			// fallback.
  			throw new IOException("key.dat not found");
  		}
      InputStreamReader isr = new InputStreamReader(is);
      StringBuffer buffer = new StringBuffer();
      char []buf=new char[1];
      // Reads one char at a time, so any trailing line break becomes part of the key text.
      while (isr.read(buf) != -1) {
          buffer.append(buf);
      }
      isr.close();
      keyTemp = new String(buffer);
  	}catch (IOException e) {
			// Only IOException falls back; other failures propagate to the caller.
			keyTemp = "12345678";
			System.out.print("无法读取配置文件，DES加密使用默认密钥");
		}
		DES.toKey(keyTemp.getBytes());
		}
  public static void main(String[] args){
		try{
			String inputString= "123456789012345678901234567890";
		  byte[] keyBytes=null;
			initKey();
		
		  keyBytes=sKey.getEncoded();
		  for (int i=0;i<keyBytes.length ;i++ ) {
		    // The &0xFF mask prints bytes as unsigned; there is no zero padding, so 0x0A prints as
		    // "a".
		    System.out.print(" "+ Integer.toHexString(keyBytes[i]&0xFF));
		  }
			
		  byte[] inputData=inputString.getBytes();
		  inputData= encrypt(inputData );
		  System.out.println();
		  System.out.print(inputData.length +":");
		  for (int i=0;i<inputData.length ;i++ ) {
		    System.out.print(Integer.toHexString(inputData[i]&0xFF));
		  }
		  System.out.println();
			// The same sKey reverses encrypt, giving back the 30 input bytes.
			byte[] outputData= decrypt(inputData);
			for (int i=0;i<outputData.length ;i++ ) {
				System.out.print(Integer.toHexString(outputData[i]&0xFF));
			}
			System.out.println();
			System.out.println(new String(outputData));
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
