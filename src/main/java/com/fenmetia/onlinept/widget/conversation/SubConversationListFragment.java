package com.fenmetia.onlinept.widget.conversation;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenmetia.onlinept.R;

/**
 * The message tab's conversation list, declared in fragment_message. The IM service is a
 * stand-in that keeps no conversations with messages, so the list is always empty and the
 * fragment shows its empty view; the uri MessageFragment sets (which conversation types are
 * grouped) is kept for that list.
 */
public class SubConversationListFragment extends Fragment {

    private Uri uri;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sub_conversation_list, container, false);
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
