package MelnoVio;

import javax.microedition.rms.RecordStore;

/**
 * Keeps one string per key, each in a record store of that name.
 */
public class rms_counter {

	/**
	 * Returns "" where nothing is stored under key.
	 */
	public static String Get(String key) {
		try {
			RecordStore store = RecordStore.openRecordStore(key, true);
			String value = "";
			if (store.getNumRecords() > 0) {
				// Only record 1 is used, the first id that a new store hands out. Decoding uses
				// the default encoding, as getBytes in Set does.
				value = new String(store.getRecord(1));
			}
			store.closeRecordStore();
			return value;
		} catch (Exception e) {
			// A failure to open or read also reads as empty.
			return "";
		}
	}

	public static void Set(String key, String value) {
		try {
			RecordStore store = RecordStore.openRecordStore(key, true);
			byte[] data = value.getBytes();
			// Overwrites record 1, so the store never holds more than one record.
			if (store.getNumRecords() > 0) {
				store.setRecord(1, data, 0, data.length);
			} else {
				store.addRecord(data, 0, data.length);
			}
			store.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
