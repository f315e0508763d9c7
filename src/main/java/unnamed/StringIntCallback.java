package unnamed;

// 字符串和整数值的回调接口
public interface StringIntCallback {
    // 定义回调方法，接收一个字符串键和一个整数值
    void onResult(String key, int value);
}
