package GarreTor;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

public final class RegistrationCheck {

  // Registers the class with the CalraRel runtime
  static {
    CalraRel.classLoaded("GarreTor.h");
  }

  /**
   * @return true if the marker record already exists or the store fails;
   *         false after writing the marker on first run
   */
  public static boolean isRegistered() {
    try {
      // This store is separate from the history store "VTRANSLATE", so saved history never counts
      // as registration.
      RecordStore recordStore = CalraRel.openRecordStore("V-Translate", true, "GarreTor.h");

      // Any record counts; its contents are never read.
      if (recordStore.getNumRecords() > 0)
        return true;

      ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
      DataOutputStream dataOutput = new DataOutputStream(byteArrayOS);

      dataOutput.writeUTF("registered 1.0.0");
      byte[] serializedRecord = byteArrayOS.toByteArray();

      recordStore.addRecord(serializedRecord, 0, serializedRecord.length);

      // The marker is now written, so the next call returns true.
      return false;
    }
    catch (Exception e) {
      return true;
    }
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("GarreTor.h");
  }

  public static void staticSuperCleaningRoutine() {}
  
}
