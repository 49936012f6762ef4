/*
 * Shows a non-focusable popup, 120dp square, with a circular progress bar, a percentage label and
 * an optional pause button for one download task. The constructor stores the flag and task id
 * before inflateViews reads them, and configurePopup then installs the inflated root as the
 * content. setProgress pushes one value into both the label and the bar. Pressing pause asks
 * DownloadManager to pause the stored task id and then dismisses the popup.
 */
package app.popup;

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
import com.calmevel.zuhaobao.common.widget.CircleProgressBarView;

public class DownloadProgressPopup extends PopupWindow {
    public View rootView;
    public CircleProgressBarView progressBar;
    public TextView percentText;
    public TextView pauseButton;
    
    public boolean showPauseButton =true;
    public String taskId;

    public DownloadProgressPopup(Context context,boolean showPauseButton,String taskId) {
        super(context);
        // Both fields must be set before inflateViews runs, because it reads showPauseButton to
        // decide the button's visibility.
        this.showPauseButton = showPauseButton;
        this.taskId = taskId;
        inflateViews(context);
        configurePopup();
    }

    @SuppressLint("SetTextI18n")
    public void setProgress(int progress) {
        // Negative values are ignored, as is a missing label. There is no upper bound, so 150 is
        // shown as "150%".
        if (progress < 0 || percentText == null) {
            return;
        }
        percentText.setText(progress + "%");
        progressBar.setPercentage(progress);
    }

    public final void configurePopup() {
        setContentView(rootView);
        // dp2px converts 120dp to pixels for the screen density, so the popup keeps the same
        // physical size on every screen.
        setWidth(SizeUtils.dp2px(120.0F));
        setHeight(SizeUtils.dp2px(120.0F));
        setFocusable(false);  // 关键：不可获取焦点
        setOutsideTouchable(false); // 关键：不响应外部触摸
        // 透明背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));        
    }    
    
    public final void inflateViews(Context context) {
        rootView = LayoutInflater.from(context).inflate(
                R.layout.dialog_progress_dialog,
                null
        );

        progressBar = rootView.findViewById(R.id.pb_circular);
        percentText = rootView.findViewById(R.id.tv_percentage);
        pauseButton = rootView.findViewById(R.id.tv_pause_btn);
        
        
        // 添加点击事件监听器
        pauseButton.setOnClickListener(v -> {
            // 点击时暂停下载并关闭弹窗
            DownloadManager.INSTANCE.pauseTask(taskId);
            dismiss();
        });
        
        
        // Visibility is fixed here at inflation; changing showPauseButton afterwards neither shows
        // nor hides the button.
        pauseButton.setVisibility(showPauseButton ? View.VISIBLE : View.GONE);
    }

}
