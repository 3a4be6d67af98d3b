/*
 * Mutable box for the loaded AccountDetail, shared through the component; info stays null until
 * the activity's fetch succeeds.
 */
package org.melritia.withdraw.cash;

import com.jalmevio.sht.model.AccountDetail;

public class WithdrawInfoHolder {
    
    private AccountDetail info;
    
    public AccountDetail getInfo() {
        return info;
    }
    
    public void setInfo(AccountDetail info) {
        this.info = info;
    }
}
