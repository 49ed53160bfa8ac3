/*
 * Tests drive DES and security only through their static members, and each test starts by clearing
 * the shared key in DES.sKey. Check values are compared as fixed strings and DES round trips as
 * byte arrays. The three main methods are run with System.out redirected, and their printed text
 * is searched.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.crypto.BadPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;

import com.sollavex.DES;
import com.sollavex.security;

/***************************************************
 * 说明：安全加密组件的测试类，每项功能一个测试。
 * 放在默认包中，以便调用demo.main。
 ***************************************************/
public class securityTest {

  private static final String SOURCE = "ASSSSSSSSS";
  private static final String CHECK_VALUE = "6504106cb27438d637dcb0714e726377";

  @Before
  public void resetKey() {
    // DES.sKey is static and shared by every test, so a key set by one test, such as the seeded
    // one, would otherwise change what the next test gets.
    DES.sKey = null;
  }

  @Test
  public void checkValueUsesTheKeyFile() throws Exception {
    assertEquals(CHECK_VALUE, security.encrypt(SOURCE));
    assertEquals(CHECK_VALUE, security.encrypt(SOURCE.getBytes("UTF-8")));
  }

  @Test
  public void checkOutAcceptsOnlyUnchangedData() throws Exception {
    assertTrue(security.checkOut(SOURCE, CHECK_VALUE));
    assertTrue(security.checkOut(SOURCE.getBytes("UTF-8"), CHECK_VALUE));
    // Changing only the last character from S to T must make the check fail, for both the String
    // and byte[] overloads.
    assertFalse(security.checkOut("ASSSSSSSST", CHECK_VALUE));
    assertFalse(security.checkOut("ASSSSSSSST".getBytes("UTF-8"), CHECK_VALUE));
  }

  @Test
  public void decryptGivesTheDataBack() throws Exception {
    DES.initKey();
    byte[] data = "123456789012345678901234567890".getBytes("UTF-8");
    byte[] cipher = DES.encrypt(data);
    // The test expects 30 input bytes to become 32 cipher bytes, the next multiple of eight.
    assertEquals(32, cipher.length);
    assertArrayEquals(data, DES.decrypt(cipher));
  }

  @Test
  public void seededKeyIsKeptByInitKey() throws Exception {
    DES.initKey("a seed");
    byte[] data = SOURCE.getBytes("UTF-8");
    assertArrayEquals(data, DES.decrypt(DES.encrypt(data)));
    // After seeding, the check value must differ, so security.encrypt depends on the key held in
    // DES.sKey.
    assertNotEquals(CHECK_VALUE, security.encrypt(SOURCE));
  }

  @Test(expected = BadPaddingException.class)
  public void decryptUnderAnotherKeyFails() throws Exception {
    DES.initKey();
    byte[] cipher = DES.encrypt(SOURCE.getBytes("UTF-8"));
    // The key is swapped directly for another eight-byte key, and decrypting is expected to throw
    // BadPaddingException.
    DES.sKey = new SecretKeySpec("12345678".getBytes("UTF-8"), DES.ALGORITHM);
    DES.decrypt(cipher);
  }

  @Test
  public void programsPrintTheirResults() throws Exception {
    for (String out : new String[] { output(() -> demo.main(new String[0])),
        output(() -> security.main(new String[0])) }) {
      // Passing out as the message shows the whole captured output when the check fails.
      assertTrue(out, out.contains("[" + CHECK_VALUE + "]") && out.contains("[true]"));
      assertFalse(out, out.contains("[false]"));
    }
    String out = output(() -> DES.main(new String[0]));
    assertTrue(out, out.contains("123456789012345678901234567890"));
  }

  private static String output(Runnable program) throws Exception {
    PrintStream console = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // The stream flushes on every println, and the finally block restores the console even if the
    // program throws.
    System.setOut(new PrintStream(buffer, true, "UTF-8"));
    try {
      program.run();
    } finally {
      System.setOut(console);
    }
    // The output is decoded with the same UTF-8 charset the PrintStream used to write it.
    return buffer.toString("UTF-8");
  }
}
