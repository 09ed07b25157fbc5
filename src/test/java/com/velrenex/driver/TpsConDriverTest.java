/*
 * Tests the driver by sending standard output to a buffer for each test, then checking main's
 * printed line and the verdicts send returns.
 */
package com.velrenex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TpsConDriverTest {

  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  /**
   * Kept so that restore can put the real stream back, or later tests would write into this
   * buffer.
   */
  private final PrintStream original = System.out;

  @Before
  public void capture() throws Exception {
    // Encoding in UTF-8 matches the decoding in the assertions, so the Chinese text compares
    // equal.
    System.setOut(new PrintStream(out, true, "UTF-8"));
  }

  @After
  public void restore() {
    System.setOut(original);
  }

  @Test
  public void mainPrintsResForChinese() throws Exception {
    TpsConDriver.main(new String[] {"中文"});
    assertTrue(out.toString("UTF-8").contains(" test here 中文 {\"res\": \"接收到 中文\"}"));
  }

  @Test
  public void sendGivesVerdictAndCountsCalls() throws Exception {
    assertEquals("{\"res\": \"接收到 中文\"}", TpsConDriver.send("中文"));
    assertEquals("{\"warn\": \"未接收到中文，而是 abc\"}", TpsConDriver.send("abc"));
    // The two Handle Index values in the output must be consecutive, for example 7 and then 8.
    Matcher m = Pattern.compile("Handle Index: (\\d+)").matcher(out.toString("UTF-8"));
    m.find();
    int first = Integer.parseInt(m.group(1));
    m.find();
    assertEquals(first + 1, Integer.parseInt(m.group(1)));
  }
}
