package GarreTor;

import calrarel.CalraRel;

import unnamed.UrlEncoder;

public final class Translator {

  // Registers the class with the CalraRel runtime
  static {
    CalraRel.classLoaded("GarreTor.l");
  }

  /**
   * Asks the server to translate pText from pFrom to pTo.
   *
   * @return the text of the answer's root element
   * @throws NullPointerException when there is no text or no answer; the callers catch it
   */
  public static String translate(String pText, String pFrom, String pTo) {
    return new TranslateClient().translate("module=translate&key=YOUR_APP_KEY&text="
      .concat(UrlEncoder.encode(pText))
      .concat("&from=").concat(pFrom)
      .concat("&to=").concat(pTo))
      .getBody().getText();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("GarreTor.l");
  }

  public static void staticSuperCleaningRoutine() {}

}
