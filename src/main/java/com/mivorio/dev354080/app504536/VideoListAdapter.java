/*
 * Binds a cursor of video rows to the list and wires the list's taps back to the screen. Building
 * the adapter attaches it to the ListView and installs both listeners, and the screen finds the
 * row from the position.
 */
package com.mivorio.dev354080.app504536;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

/**
 * Shows each video's title and date in the item layout. A tap on a row plays its video, a long
 * press shares it.
 */
public class VideoListAdapter extends ResourceCursorAdapter {
    public VideoListAdapter(final YouTubeActivityBase activity, Cursor cursor, ListView listView, int itemLayout) {
        // Flags 0 register no content observer and no auto-requery, so the adapter does not watch
        // the cursor itself.
        super(activity, itemLayout, cursor, 0);
        listView.setAdapter(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                activity.playVideo(position);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                activity.shareVideo(position);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView)view.findViewById(R.id.title)).setText(cursor.getString(cursor.getColumnIndexOrThrow("title")));
        ((TextView)view.findViewById(R.id.date)).setText(cursor.getString(cursor.getColumnIndexOrThrow("pubdate")));
    }
}
