/* Stand-in for RongCloud IM kit's conversation list adapter (the IM service is not rebuilt here): one row a
 * conversation, built in code: a picture (left empty here), the title, the latest message (as its provider sums it
 * up) and the unread count. A subclass may set the title and the picture in bindView. */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds the UIConversation items that ConversationListFragment clears and refills. getView reuses
 * a passed convertView or builds a row with newView, then binds the item at that position through
 * bindView.
 */
public class ConversationListAdapter extends BaseAdapter {

    public class ViewHolder {
        public ImageView leftImageView;
        TextView title;
        TextView content;
        TextView unread;
    }

    private final List<UIConversation> items = new ArrayList<>();

    public ConversationListAdapter(Context context) {
    }

    public void add(UIConversation item) {
        items.add(item);
    }

    public void addCollection(Collection<UIConversation> collection) {
        items.addAll(collection);
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(parent.getContext(), position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(24, 16, 24, 16);
        ViewHolder holder = new ViewHolder();
        holder.leftImageView = new ImageView(context);
        row.addView(holder.leftImageView, new LinearLayout.LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(16, 0, 0, 0);
        holder.title = new TextView(context);
        holder.title.setTypeface(Typeface.DEFAULT_BOLD);
        texts.addView(holder.title);
        holder.content = new TextView(context);
        texts.addView(holder.content);
        holder.unread = new TextView(context);
        texts.addView(holder.unread);
        row.addView(texts);
        row.setTag(holder);
        return row;
    }

    protected void bindView(View v, int position, UIConversation data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.title.setText(data.getUIConversationTitle());
        holder.content.setText(ConversationListFragment.summary(data.getConversation().getLatestMessage()));
        holder.unread.setText(String.valueOf(data.getUnReadMessageCount()));
        holder.unread.setVisibility(data.getUnReadMessageCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
