/*
 * Connects PrineNorActivity's view fields to the views under a given root, in the shape
 * ButterKnife's Unbinder interface expects. Seven fields, ibBack through llBottom, are filled with
 * findRequiredViewAsType, which throws if the id is missing or the view has a different type, so
 * those views must exist in the layout when binding runs. The report fields, chatUserName through
 * chatViewStub, use findOptionalViewAsType and are left null when their id is not found under
 * source. Nothing is released on unbind, so the fields keep their views afterwards.
 */
package com.evmetro.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.evmetro.R;
import com.google.android.material.button.MaterialButton;

public class PrineNorActivity_ViewBinding implements Unbinder {
  /**
   * Writes each field straight into target, so these fields must stay visible to this class, which
   * is in the same package. The quoted string only names the field in the exception that a failed
   * lookup raises.
   */
  public PrineNorActivity_ViewBinding(PrineNorActivity target, View source) {
    target.ibBack = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.viewPagerDots = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.view_pager_dots, "field 'viewPagerDots'", LinearLayout.class);
    target.relativeLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.nestedScrollView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", ScrollView.class);
    target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.selectFileButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.select_file_button, "field 'selectFileButton'", MaterialButton.class);
    target.llBottom = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.chatUserName = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.chat_user_name_tv, "field 'chatUserName'", TextView.class);
    target.totalConCountTv = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.total_con_count_tv, "field 'totalConCountTv'", TextView.class);
    target.messageSentCountTv = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.message_sent_count_tv, "field 'messageSentCountTv'", TextView.class);
    target.conversationLl = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.conversation_ll, "field 'conversationLl'", LinearLayout.class);
    target.totalMediaCountTv = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.total_media_count_tv, "field 'totalMediaCountTv'", TextView.class);
    target.mediaSentCountTv = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.media_sent_count_tv, "field 'mediaSentCountTv'", TextView.class);
    target.totalWordCountTv = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.total_word_count_tv, "field 'totalWordCountTv'", TextView.class);
    target.wordSentCountTv = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.word_sent_count_tv, "field 'wordSentCountTv'", TextView.class);
    target.mostUsedWordsTv = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.most_used_words_tv, "field 'mostUsedWordsTv'", TextView.class);
    target.whatsappReportCard = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.whatsapp_report_card, "field 'whatsappReportCard'", CardView.class);
    target.flHourlyLock = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.fl_hourly_lock, "field 'flHourlyLock'", FrameLayout.class);
    target.chatViewStub = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.chat_graph_view_stub, "field 'chatViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
  }
}
