/*
 * Shows a 120dp square popup for one download task, with a circular progress bar, percent text and
 * an optional pause button. The constructor stores the flag and task id before initViews, because
 * initViews reads both to wire the button. Pressing pause asks DownloadManager to pause that task
 * and closes the popup. Callers push updates through setProgress.
 */
package com.calmevel.zuhaobao.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.calmevel.download.DownloadManager;
import com.calmevel.zuhaobao.R;

public class DownloadProgressPopup extends PopupWindow {
    public View contentView;
    public CircleProgressBarView progressBar;
    public TextView percentText;
    public TextView pauseButton;
    public boolean pauseVisible;
    public String taskId;

    public DownloadProgressPopup(Context context, boolean pauseButtonVisible, String taskId) {
        super(context);
        this.pauseVisible = pauseButtonVisible;
        this.taskId = taskId;
        initViews(context);
        setupPopup();
    }

    public final void setupPopup() {
        setContentView(contentView);
        setWidth(SizeUtils.dp2px(120.0F));
        setHeight(SizeUtils.dp2px(120.0F));
        // The popup takes no focus and does not dismiss on outside touches, so it stays open until
        // pause or an explicit dismiss.
        setFocusable(false);
        setOutsideTouchable(false);
        // A transparent background drawable lets the layout's own shape show through.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public final void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.layout_download_progress_popup, null);
        progressBar = contentView.findViewById(R.id.progress_bar);
        percentText = contentView.findViewById(R.id.percent_text);
        pauseButton = contentView.findViewById(R.id.pause_button);

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the taskId field at click time, so a later change to taskId redirects the
                // pause.
                DownloadManager.INSTANCE.pauseTask(taskId);
                DownloadProgressPopup.this.dismiss();
            }
        });
        // GONE removes the button from the layout instead of only hiding it.
        pauseButton.setVisibility(pauseVisible?View.VISIBLE: View.GONE);
    }

    @SuppressLint("SetTextI18n")
    public void setProgress(int percent) {
        // Negative values are ignored; 42 shows "42%" and sets the bar to 42.
        if (percent >= 0 && percentText != null) {
            percentText.setText(percent + "%");
            progressBar.setPercentage(percent);
        }
    }
}
