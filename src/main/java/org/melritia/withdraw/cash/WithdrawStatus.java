/*
 * Static helpers that turn a withdraw record's status code and bank fields into display strings.
 */
package org.melritia.withdraw.cash;

import com.jalmevio.sht.model.WithdrawRecord;

public class WithdrawStatus {
    
    public static String statusText(int status) {
        // Codes 0 to 3 map to the texts below; any other value, including negatives, keeps this
        // default.
        String text = "未知";
        switch (status) {
            case 0: {
                text = "提交申请";
                break;
            }
            case 1: {
                text = "处理中";
                break;
            }
            case 2: {
                text = "提现成功";
                break;
            }
            case 3: {
                text = "提现失败";
                break;
            }
        }
        
        return text;
    }
    
    public static String getDisplayName(WithdrawRecord record) {
        // Plain concatenation with no separator; a null field appears as the text "null".
        return record.bankName + record.bankAccount;
    }
}
