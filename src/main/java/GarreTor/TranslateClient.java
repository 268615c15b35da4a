package GarreTor;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import calrarel.CalraRel;

import unnamed.XmlReader;
import unnamed.TranslateResult;

public final class TranslateClient {

  private String baseUrl;
  private HttpConnection connection;
  private InputStream inputStream;
  private Reader reader;

  // Registers the class with the CalraRel runtime
  static {
    CalraRel.classLoaded("GarreTor.i");
  }

  public TranslateClient() {
    try {
      String applicationURI = "http";
      String hostName = "translator.example";
      
      baseUrl = applicationURI.concat("://")
        .concat(hostName)
        .concat(":")
        .concat(Integer.toString(80));
    }
    catch (Exception e) {
    }
  }

  /**
   * @param pQuery Query appended to the request URL
   * @return The parsed result, or null on error
   */
  public final TranslateResult translate(String pQuery) {
    // Every failure, including connection errors, ends in null rather than an exception.
    try {
      TranslateResult result = new TranslateResult();
      // pQuery is appended without encoding, so the caller must pass a ready query string.
      connection =
        (HttpConnection) Connector.open(baseUrl.concat("/TranslateTrial/?")
          .concat(pQuery));

      connection.setRequestProperty("Connection", "close");
      connection.setRequestProperty("Keep-Alive", "timeout=10, max=300");
      
      connection.setRequestMethod(HttpConnection.GET);

      int responseCode = connection.getResponseCode();

      // Any status other than 200 returns null before the body is opened.
      if (responseCode != HttpConnection.HTTP_OK)
        return null;
      
      inputStream = connection.openInputStream();
      if (inputStream != null) {
        reader = new InputStreamReader(inputStream);
      }

      // The result is parsed straight from the response stream.
      result.load(new XmlReader(reader));

      return result;
    }
    catch (Exception e) {
      return null;
    }
    finally {
      try {
        // Closing the reader closes the response stream under it.
        if (reader != null)
          reader.close();
        if (connection != null)
          connection.close();
      }
      catch (Exception e) {
      }
    }

  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("GarreTor.i");
  }

  public static void staticSuperCleaningRoutine() {}

}
