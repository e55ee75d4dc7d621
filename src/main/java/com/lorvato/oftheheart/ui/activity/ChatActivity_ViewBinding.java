/*
 * Binds ChatActivity's views by id from a root view and wires the send button's click to
 * onViewClicked. unbind clears every field and the listener, and it may run only once.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lorvato.oftheheart.R;

public final class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View sendView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the field name in the message, if the id is missing or
    // the view is of another type.
    target.chatTitle = Utils.findRequiredViewAsType(source, R.id.chat_title, "field 'chatTitle'", TitleBar.class);
    target.chatRecycler = Utils.findRequiredViewAsType(source, R.id.chat_recycler, "field 'chatRecycler'", RecyclerView.class);
    target.chatInput = Utils.findRequiredViewAsType(source, R.id.chat_input, "field 'chatInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chat_send, "field 'chatSend' and method 'onViewClicked'");
    target.chatSend = Utils.castView(view, R.id.chat_send, "field 'chatSend'", TextView.class);
    // Kept so that unbind can remove the click listener.
    sendView = view;
    // DebouncingOnClickListener drops a repeat click that arrives too soon after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatTitle = null;
    target.chatRecycler = null;
    target.chatInput = null;
    target.chatSend = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
