// Stand-in for FirebaseUI's FirebaseRecyclerAdapter (not served here): lists the children of a node of
// the local database in Firebase's key order, fills a new model per child through its setters, and
// binds each one through populateViewHolder. It listens from construction until cleanup, which drops
// the rows.
package com.firebase.ui.database;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.database.DatabaseReference;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Reads the node once at construction and keeps each child's JSON object in key order, then builds
 * a fresh model from it on each bind, whereas the library's adapter follows the node's live
 * changes.
 */
public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final Class<T> modelClass;
    private final int modelLayout;
    private final Class<VH> viewHolderClass;
    private final List<JSONObject> children = new ArrayList<>();

    public FirebaseRecyclerAdapter(Class<T> modelClass, int modelLayout, Class<VH> viewHolderClass, DatabaseReference ref) {
        this.modelClass = modelClass;
        this.modelLayout = modelLayout;
        this.viewHolderClass = viewHolderClass;
        JSONObject node = ref.getValue();
        if (node == null) {
            return;
        }
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = node.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        Collections.sort(keys, KEY_ORDER);
        for (String key : keys) {
            children.add(node.optJSONObject(key));
        }
    }

    /** Firebase's order of keys: those that are 32-bit integers first, by value, then the others as strings. */
    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = intKey(a);
            Integer y = intKey(b);
            if (x != null && y != null) {
                return x.compareTo(y);
            }
            if (x != null || y != null) {
                return x != null ? -1 : 1;
            }
            return a.compareTo(b);
        }
    };

    private static Integer intKey(String key) {
        try {
            int value = Integer.parseInt(key);
            return String.valueOf(value).equals(key) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Stops listening to the node: the adapter no longer holds its rows. */
    public void cleanup() {
        children.clear();
        notifyDataSetChanged();
    }

    protected abstract void populateViewHolder(VH viewHolder, T model, int position);

    public T getItem(int position) {
        JSONObject child = children.get(position);
        try {
            T model = modelClass.getConstructor().newInstance();
            if (child == null) {
                return model;
            }
            // Fills the model only through public one-argument setters and passes the raw JSON
            // value unconverted, whereas the library maps a snapshot to the class through its own
            // mapper, which also uses public fields.
            for (Method setter : modelClass.getMethods()) {
                String name = setter.getName();
                if (!name.startsWith("set") || name.length() < 4 || setter.getParameterTypes().length != 1) {
                    continue;
                }
                String key = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                if (child.has(key)) {
                    setter.invoke(model, child.opt(key));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot fill " + modelClass.getName() + " from the database", e);
        }
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(modelLayout, parent, false);
        try {
            return viewHolderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + viewHolderClass.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        populateViewHolder(viewHolder, getItem(position), position);
    }
}
