package unnamed;

import javax.microedition.rms.RecordStore;

/**
 * Static helper methods for working with RecordStore.
 * Handles exceptions and provides simpler API for common operations.
 */
public final class RecordStoreHelper {

    /**
     * Open a RecordStore by name. Returns null if anything goes wrong.
     */
    public static RecordStore openStore(String name) {
        try {
            // Passing true creates the store when none exists by that name.
            return RecordStore.openRecordStore(name, true);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Close a RecordStore. Safe to call with null or already closed.
     */
    public static void closeStore(RecordStore store) {
        try {
            // A null store throws NullPointerException here, which the catch absorbs.
            store.closeRecordStore();
        } catch (Exception e) {
        }
    }

    /**
     * Add a new record. Returns record ID, or -1 on error.
     */
    public static int addRecord(RecordStore store, String data) {
        try {
            // Uses the platform default encoding, matching new String in readRecord.
            byte[] bytes = data.getBytes();
            return store.addRecord(bytes, 0, bytes.length);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Update existing record by ID. Returns false on error.
     */
    public static boolean updateRecord(RecordStore store, String data, int id) {
        try {
            byte[] bytes = data.getBytes();
            store.setRecord(id, bytes, 0, bytes.length);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Get the next available record ID. Returns -1 on error.
     */
    public static int nextRecordId(RecordStore store) {
        try {
            return store.getNextRecordID();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Read a record by ID. Returns empty string on error.
     */
    public static String readRecord(RecordStore store, int id) {
        try {
            byte[] data = store.getRecord(id);
            // getRecord gives null for a record with no data, which reads the same as an error.
            if (data == null) return "";
            return new String(data);
        } catch (Exception e) {
            return "";
        }
    }
}
