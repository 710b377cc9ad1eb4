/*
 * Connects a result screen's fields to the views of an inflated layout and sends clicks on four
 * image views to the screen's onViewClicked method. The constructor does all the work in one pass.
 * Each field is set from a required lookup in source, which fails if the id is missing or the view
 * has another type, so binding stops at the first bad view and leaves the earlier fields already
 * set. The four clickable views go through findRequiredView and castView as separate steps, so the
 * raw View can be stored and given a debouncing listener.
 */
package com.evmetro.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmetro.R;
import com.evmetro.ui.custom_view.PieView;
import com.evmetro.ui.custom_view.SpiralPieChartView;

/**
 * Binds the fields of PrineNorResultActivity to views found in source by resource id. Only the
 * four clickable views are also kept in this class, one field each, because they get click
 * listeners.
 */
public class PrineNorResultActivity_ViewBinding implements Unbinder {
  private View downloadButtonView;

  private View shareButtonView;

  private View whatsappButtonView;

  private View whatsappBusinessButtonView;

  public PrineNorResultActivity_ViewBinding(final PrineNorResultActivity target,
        View source) {
    // ib_back, and nested_scroll_view further down, are resolved through a different package's R
    // class than the other ids, so those ids must exist in that package's resources.
    target.ibBack = Utils.findRequiredViewAsType(source, com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R.id.ib_back, "field 'ibBack'", ImageButton.class);
    // The quoted string names the field. The lookup uses it in its error message when the view is
    // missing or is not a TextView.
    target.chatUserNameTv = Utils.findRequiredViewAsType(source, R.id.chat_user_name_tv, "field 'chatUserNameTv'", TextView.class);
    target.totalConCountTv = Utils.findRequiredViewAsType(source, R.id.total_con_count_tv, "field 'totalConCountTv'", TextView.class);
    target.messageSentCountTv = Utils.findRequiredViewAsType(source, R.id.message_sent_count_tv, "field 'messageSentCountTv'", TextView.class);
    target.conversationLl = Utils.findRequiredViewAsType(source, R.id.conversation_ll, "field 'conversationLl'", LinearLayout.class);
    target.totalMediaCountTv = Utils.findRequiredViewAsType(source, R.id.total_media_count_tv, "field 'totalMediaCountTv'", TextView.class);
    target.mediaSentCountTv = Utils.findRequiredViewAsType(source, R.id.media_sent_count_tv, "field 'mediaSentCountTv'", TextView.class);
    target.totalWordCountTv = Utils.findRequiredViewAsType(source, R.id.total_word_count_tv, "field 'totalWordCountTv'", TextView.class);
    target.wordSentCountTv = Utils.findRequiredViewAsType(source, R.id.word_sent_count_tv, "field 'wordSentCountTv'", TextView.class);
    target.mostUsedWordsTv = Utils.findRequiredViewAsType(source, R.id.most_used_words_tv, "field 'mostUsedWordsTv'", TextView.class);
    // Bound as ScrollView, so the view in the layout must be a ScrollView or a subclass of it.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R.id.nested_scroll_view, "field 'nestedScrollView'", ScrollView.class);
    View view;
    // findRequiredView only checks that the view exists. The description mentions both the field
    // and the click method because the same view serves both.
    view = Utils.findRequiredView(source, R.id.download_button, "field 'downloadButton' and method 'onViewClicked'");
    // castView then checks the type, and reuses the same id and field text in its error message.
    target.downloadButton = Utils.castView(view, R.id.download_button, "field 'downloadButton'", ImageView.class);
    downloadButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the main thread
    // re-enables it after the previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is named shareButton but the id is shareImageView. The description text uses the
    // field name, not the id.
    view = Utils.findRequiredView(source, R.id.shareImageView, "field 'shareButton' and method 'onViewClicked'");
    target.shareButton = Utils.castView(view, R.id.shareImageView, "field 'shareButton'", ImageView.class);
    shareButtonView = view;
    // Same handler as the download button: all four listeners pass the tapped view to the same
    // onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.whatsapp_button, "field 'whatsappButton' and method 'onViewClicked'");
    target.whatsappButton = Utils.castView(view, R.id.whatsapp_button, "field 'whatsappButton'", ImageView.class);
    whatsappButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.whatsapp_business_button, "field 'whatsappBusinessButton' and method 'onViewClicked'");
    target.whatsappBusinessButton = Utils.castView(view, R.id.whatsapp_business_button, "field 'whatsappBusinessButton'", ImageView.class);
    whatsappBusinessButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.moreImageView = Utils.findRequiredViewAsType(source, R.id.moreImageView, "field 'moreImageView'", ImageView.class);
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'actionLayout'", LinearLayout.class);
    target.messageSentTv = Utils.findRequiredViewAsType(source, R.id.message_sent_tv, "field 'messageSentTv'", TextView.class);
    target.txtHourlyDetailsDes = Utils.findRequiredViewAsType(source, R.id.txt_hourly_details_description, "field 'txtHourlyDetailsDes'", TextView.class);
    target.whatsappReportCard = Utils.findRequiredViewAsType(source, R.id.whatsapp_report_card, "field 'whatsappReportCard'", CardView.class);
    target.pieChartMonthlyDescription = Utils.findRequiredViewAsType(source, R.id.pie_chart_monthly_description, "field 'pieChartMonthlyDescription'", TextView.class);
    // The monthly chart is bound as a PieView, while the weekly one below is a SpiralPieChartView.
    // Each cast must match the class used in the layout.
    target.pieViewMonthly = Utils.findRequiredViewAsType(source, R.id.pie_view_monthly, "field 'pieViewMonthly'", PieView.class);
    target.recyclerViewForPieChartMonthly = Utils.findRequiredViewAsType(source, R.id.recycler_view_for_pie_chart_monthly, "field 'recyclerViewForPieChartMonthly'", RecyclerView.class);
    // adLayout is resolved through com.zenteto.R, a third R class, so its id belongs to that
    // package.
    target.adLayout = Utils.findRequiredViewAsType(source, com.zenteto.R.id.adLayout, "field 'adLayout'", LinearLayout.class);
    target.pieChartWeeklyDescription = Utils.findRequiredViewAsType(source, R.id.pie_chart_weekly_description, "field 'pieChartWeeklyDescription'", TextView.class);
    target.pieViewWeekly = Utils.findRequiredViewAsType(source, R.id.pie_view_weekly, "field 'pieViewWeekly'", SpiralPieChartView.class);
    target.recyclerViewForPieChartWeekly = Utils.findRequiredViewAsType(source, R.id.recycler_view_for_pie_chart_weekly, "field 'recyclerViewForPieChartWeekly'", RecyclerView.class);
    target.txtHourlyDescription = Utils.findRequiredViewAsType(source, R.id.txt_hourly_description, "field 'txtHourlyDescription'", TextView.class);
    target.recyclerViewForHourly = Utils.findRequiredViewAsType(source, R.id.recycler_view_for_hourly, "field 'recyclerViewForHourly'", RecyclerView.class);
    target.llPieViewWeekly = Utils.findRequiredViewAsType(source, R.id.ll_pie_view_weekly, "field 'llPieViewWeekly'", LinearLayout.class);
    target.llPieViewMonthly = Utils.findRequiredViewAsType(source, R.id.ll_pie_view_monthly, "field 'llPieViewMonthly'", LinearLayout.class);
    target.llBasicChatReport = Utils.findRequiredViewAsType(source, R.id.ll_basic_chat_report, "field 'llBasicChatReport'", LinearLayout.class);
    // The field llHourlyReport is bound to ll_hourly_chart, so the field name and the id differ.
    // Search by id, not by field name, when changing the layout.
    target.llHourlyReport = Utils.findRequiredViewAsType(source, R.id.ll_hourly_chart, "field 'llHourlyReport'", LinearLayout.class);
    target.llWeeklyChartView = Utils.findRequiredViewAsType(source, R.id.ll_weekly_chart_view, "field 'llWeeklyChartView'", LinearLayout.class);
    target.txtTapToUnlockWeekly = Utils.findRequiredViewAsType(source, R.id.txt_tap_to_unlock_weekly, "field 'txtTapToUnlockWeekly'", TextView.class);
    // The lock frames and tap-to-unlock texts are only looked up here. Nothing in this class
    // changes their visibility or attaches listeners to them.
    target.flWeeklyLock = Utils.findRequiredViewAsType(source, R.id.fl_weekly_lock, "field 'flWeeklyLock'", FrameLayout.class);
    target.txtTapToUnlockHourly = Utils.findRequiredViewAsType(source, R.id.txt_tap_to_unlock_hourly, "field 'txtTapToUnlockHourly'", TextView.class);
    target.flHourlyLock = Utils.findRequiredViewAsType(source, R.id.fl_hourly_lock, "field 'flHourlyLock'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
