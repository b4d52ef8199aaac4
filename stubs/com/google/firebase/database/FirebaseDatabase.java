// Stand-in for Firebase Realtime Database (a server, not served here): the database is the JSON tree in
// the local file that the system property "firebase.database.file" names (default: the sample
// stubs/firebase/database.json), read each time a node is asked for.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
