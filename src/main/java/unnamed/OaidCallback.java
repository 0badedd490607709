package unnamed;

/**
 * 异步取得 OAID 后的回调；取不到时 oaid 为 null 或空串。
 */
public interface OaidCallback {
    void onOaid(String oaid);
}
