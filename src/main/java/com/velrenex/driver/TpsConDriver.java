package com.velrenex.driver;

import java.nio.charset.Charset;

/*
 Test driver that prints its encoding environment and checks whether
 the Chinese text passed to it arrived intact.
 */

public class TpsConDriver {

  private static int count = 0;

  /**
   * @param data The data string to send.
   * @return A JSON string telling whether the expected Chinese text was received.
   */
  public static String send(String data) {
    // Counts calls made in this JVM, starting at 1.
    count++;
    System.out.println("Handle Index: " + count);
    System.out.println("file.encoding: " + System.getProperty("file.encoding"));
    System.out.println("defaultCharset: " + Charset.defaultCharset().name());

    System.out.println("Working Directory = " + System.getProperty("user.dir"));

    try {
      System.out.println("JDK 1.8 等待5秒");
      Thread.sleep(2000);
    } catch (Exception e) {

    }

    String response = "";
    // Exact match only, so a wrongly decoded argument falls to the warning branch; a null data
    // throws here.
    if (data.equals("中文")) {
      response = "{\"res\": \"接收到 中文\"}";
    } else {
      response = "{\"warn\": \"未接收到中文，而是 "
          + data.replace("\\", "\\\\").replace("\"", "\\\"")
          + "\"}";
    }
    return response;
  }

  public static void main(String[] args) throws Exception {
    // With no arguments, args[0] throws before send runs. The argument is decoded using the
    // platform default charset printed above.
    System.out.println(" test here 中文 " + send(args[0]));
  }
}
