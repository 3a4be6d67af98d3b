/*
 * Parses the raw pay result once, in the constructor, and keeps only the resultStatus value. A
 * null input leaves the status null.
 */
package com.jalmevio.sht.lib.alipay;

/**
 * 支付宝 PayTask.pay 的返回结果，格式为 resultStatus={9000};memo={...};result={...}
 * resultStatus：9000 支付成功，8000 处理中，其他为失败或取消
 */
public class AlipayResult {

    private String resultStatus;

    public AlipayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = valueOf(rawResult, "resultStatus");
    }

    // 取 key={...} 花括号中的内容；值以 "};" 或最后一个 "}" 结束，缺少该项时为 null
    private static String valueOf(String raw, String key) {
        String prefix = key + "={";
        // Requiring a leading ';' stops a longer key, such as xresultStatus, from matching.
        int start = raw.startsWith(prefix) ? 0 : raw.indexOf(";" + prefix);
        if (start < 0) {
            return null;
        }
        start = raw.indexOf(prefix, start) + prefix.length();
        // For "resultStatus={9000};memo={}", start is 14 and "};" sits at 18, which gives "9000".
        int end = raw.indexOf("};", start);
        if (end < 0) {
            end = raw.lastIndexOf('}');
        }
        return end < start ? raw.substring(start) : raw.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
