package netease.zh.com.neteasemaven.netease.async;

/**
 * CANCELED is separate from REJECTED, so switches must handle both.
 */
public enum State {
    PENDING, // 等待中，没有出结果
    RESOLVED, // 成功执行完毕
    REJECTED, // 执行过程中遇到异常，执行失败
    CANCELED, // 执行被取消
}
