/*
 * Answers permission requests raised through the com.qiyukf.unicorn event API. onEvent maps the
 * entry's scene number to a PermissionType and a list of Android permissions, then asks
 * RxPermissionUtils to request them against the Activity held in the field. The SDK callback hears
 * of success only when the user grants the request. Scene 10 shows a toast and returns without
 * requesting anything.
 */
package app.chat.events;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.calmevel.permission.RxPermissionUtils;
import com.calmevel.permission.RxPermissionUtils.PermissionType;
import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;

import java.util.Arrays;
import java.util.List;

public class RequestPermissionHandler implements UnicornEventBase<RequestPermissionEventEntry> {
    
    /**
     * The runtime request is made against this Activity, not against the Context argument of
     * onEvent.
     */
    public Activity activity;
    
    public RequestPermissionHandler(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onEvent(RequestPermissionEventEntry entry, Context context,final EventCallback<RequestPermissionEventEntry> callback) {
        List<String> permissions = null;
        PermissionType permissionType = null;
        // Scenes 2 to 6 share the storage branch. Any number the switch does not list, such as 9,
        // leaves both locals null and picks up the defaults below.
        int scenesType= entry.getScenesType();
        switch(scenesType) {
            case 1:
                permissionType = PermissionType.录制视频;
                permissions = Arrays.asList(Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO);

                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                permissionType = PermissionType.读写存储;
                permissions = Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,     //读写权限
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case 7:
                permissionType = PermissionType.相机和存储;
                permissions = Arrays.asList( Manifest.permission.WRITE_EXTERNAL_STORAGE,     //读写权限
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA);
                break;
            case 8:
                permissionType = PermissionType.语音;
                permissions = Arrays.asList( Manifest.permission.RECORD_AUDIO);

                break;
            // Returning here skips both the request and the callback, so this event is never
            // reported as processed.
            case 10:
                //通知栏权限(Android13)只做提示
                ToastUtils.showShort("适配Android13,没有通知栏权限,需要给通知栏权限");
                return;

        }
        // Unmatched scene numbers fall back to the same PermissionType and permission pair as
        // scenes 2 to 6.
        if (permissionType == null) {
            permissionType = PermissionType.读写存储;
        }
        if (permissions == null) {
            permissions = Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,     //读写权限
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // The lambda receives whether the user granted. Only a grant calls onProcessEventSuccess,
        // and a refusal leaves the callback uncalled. It returns null because the callback type
        // expects a return value.
        RxPermissionUtils.INSTANCE.requestPermission(activity, permissionType, (agree) -> {
             if(agree) callback.onProcessEventSuccess(entry);
            return null;
        }, true);
    }

    @Override
    public boolean onDenyEvent(Context context, RequestPermissionEventEntry entry) {
        return  true;
    }
}
