// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.android.extension.servicekeeper.service.ipc.binder), not served by any registry.
package com.qiyukf.android.extension.servicekeeper.service.ipc.binder;

public class IpcMessage {
}
