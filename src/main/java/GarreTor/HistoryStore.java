package GarreTor;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

import unnamed.TextSplitter;

/**
 * Saved texts live in record store "VTRANSLATE", one writeUTF string per record. addEntry passes
 * its errors on to the caller and the other methods swallow theirs; if the store failed to open,
 * each call fails inside its try.
 */
public final class HistoryStore {

  private RecordStore store = null;
  private int[] recordIds;
  private String[] entries;

  // Registers the class with the CalraRel runtime
  static {
    CalraRel.classLoaded("GarreTor.k");
  }

  public HistoryStore() {
    try {
      store = CalraRel.openRecordStore("VTRANSLATE", true, "GarreTor.k");
    }
    catch (Exception e) {}
  }

  public final void addEntry(String pText) {
    try {
      ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
      DataOutputStream dataOutput = new DataOutputStream(byteArrayOS);

      // writeUTF prefixes a 2-byte length, so "abc" is stored as 5 bytes: 00 03 61 62 63.
      dataOutput.writeUTF(pText);
      byte[] serializedRecord = byteArrayOS.toByteArray();

      store.addRecord(serializedRecord, 0, serializedRecord.length);
    }
    catch (Exception e) {
      throw new RuntimeException(e.toString());
    }
  }

  /**
   * @return the stored entries, or null on error
   */
  public final String[] getEntries() {
    try {
      RecordEnumeration recordEnumeration = store.enumerateRecords(null, null, false);

      // An empty store gives an empty array, not null.
      entries = new String[recordEnumeration.numRecords()];

      for (int i = 0; i < entries.length; i++) {
        // Skips the two length bytes written by writeUTF
        entries[i] = new String(recordEnumeration.nextRecord()).substring(2);
        entries[i] = new TextSplitter(entries[i]).decodeUtf8();
      }
    }
    catch (Exception e) {
      entries = null;
    }

    return entries;
  }

  /**
   * @param pText New text of the entry
   * @param pIndex Position of the entry in the enumeration
   */
  public final void updateEntry(String pText, int pIndex) {
    try {
      RecordEnumeration recordEnumeration =
        store.enumerateRecords(null, null, false);

      recordIds = new int[recordEnumeration.numRecords()];

      // Maps positions to record ids. pIndex counts positions in an enumeration with no filter or
      // comparator, the same kind getEntries walks.
      for (int i = 0; i < recordIds.length; i++) {
        recordIds[i] = recordEnumeration.nextRecordId();
      }

      ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
      DataOutputStream dataOutput = new DataOutputStream(byteArrayOS);

      dataOutput.writeUTF(pText);
      byte[] serializedRecord = byteArrayOS.toByteArray();

      // An index outside 0..count-1 throws inside the try; nothing is written and the trace is
      // printed.
      store.setRecord(recordIds[pIndex], serializedRecord, 0, serializedRecord.length);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * @param pIndex Position of the entry in the enumeration
   */
  public final void deleteEntry(int pIndex) {
    try {
      RecordEnumeration recordEnumeration =
        store.enumerateRecords(null, null, false);

      recordIds = new int[recordEnumeration.numRecords()];

      for (int i = 0; i < recordIds.length; i++) {
        recordIds[i] = recordEnumeration.nextRecordId();
      }

      // An array from an earlier getEntries still holds the deleted text, so fetch the entries
      // again.
      store.deleteRecord(recordIds[pIndex]);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("GarreTor.k");
  }

  public static void staticSuperCleaningRoutine() {}

}
