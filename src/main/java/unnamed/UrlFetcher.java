/*
 * Blocking HTTP GET helpers. openStream builds the URL from the string and a Bundle, sets
 * 30-second connect and read timeouts plus no-cache headers, and returns the response stream.
 * readBytes and readText drain that stream into a byte array or a line-joined UTF-8 string, then
 * close it; fetchBytes and fetchText delegate to them.
 */
package unnamed;

import android.os.Bundle;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/** Helper methods for fetching the contents of a URL using {@link HttpURLConnection}. */
public class UrlFetcher {

  /** Fetches the contents of {@code url} as a UTF-8 string. */
  public static String fetchText(String url, Bundle headers) throws IOException {
     return readText(url, headers);
  }

  public static byte[] fetchBytes(String url, Bundle headers) throws IOException {
    return readBytes(url, headers);
  }


  public static byte[] readBytes(String url, Bundle headers) throws IOException {
    InputStream inputStream = null;

    try{
      inputStream = openStream(url, headers);
      // A null stream gives null here, while readText returns an empty string in the same case.
      if (inputStream == null) {
        return null;
      }
      byte[] dataBuffer = new byte[8192];
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      int size = 0;
      // Copies in 8 KB chunks until read reports the end of the stream (-1).
      while ((size = inputStream.read(dataBuffer, 0, dataBuffer.length)) > 0) {
        output.write(dataBuffer, 0, size);
      }
      return output.toByteArray();
    } finally {
         StreamUtils.closeQuietly(inputStream);
    }
  }

  public static InputStream openStream(String url, Bundle headers) throws IOException {
    final int CONNECTION_TIMEOUT = 30*1000;
    final int LOAD_TIMEOUT = 30*1000;

    // The headers bundle is only passed to UrlBuilder; no request property is set from it here.
    URL realUrl = UrlBuilder.build(url, headers);
    HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();

    conn.setConnectTimeout(CONNECTION_TIMEOUT);
    conn.setReadTimeout(LOAD_TIMEOUT);
    conn.addRequestProperty("Cache-Control", "no-cache,max-age=0");
    conn.addRequestProperty("Pragma", "no-cache");

    conn.setRequestMethod("GET");

    conn.connect();

    // For an HTTP error status getInputStream throws an IOException instead of returning the error
    // body.
    return conn.getInputStream();
  }

  public static String readText(String url, Bundle headers) throws IOException {
    InputStream inputStream = null;
    BufferedReader reader = null;

    try{
      inputStream = openStream(url, headers);
      if (inputStream == null) {
        return "";
      }
      reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
      StringBuffer stringBuffer = new StringBuffer();
      String line;
      // readLine drops line terminators, so a body of "a\nb" comes back as "ab".
      while((line = reader.readLine()) != null){
        stringBuffer.append(line);
      }
      return stringBuffer.toString();
    }finally {
      StreamUtils.closeQuietly(inputStream);
      StreamUtils.closeReaderQuietly(reader);
    }
  }
}
