// Stand-in for Firebase Realtime Database's DatabaseReference (not served here): a path into the JSON
// tree that FirebaseDatabase reads from a local file.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Path characters go unchecked; Firebase throws on '.', '#', '$', '[' or ']'.
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public void keepSynced(boolean keepSynced) {
    }

    /** The node at this path, or null where the tree holds no object there. */
    public JSONObject getValue() {
        String file = System.getProperty("firebase.database.file", "stubs/firebase/database.json");
        try {
            JSONObject node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (String name : path.split("/")) {
                if (node != null && !name.isEmpty()) {
                    node = node.optJSONObject(name);
                }
            }
            return node;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the database file " + file, e);
        }
    }
}
