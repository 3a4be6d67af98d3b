/*
 * The list state view for the express screen, plus a callback that receives the loaded express
 * info for the header.
 */
package com.jalmevio.sht.order.express;

import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.model.ExpressInfo;

public interface OrderExpressView extends ListContract.ListStateView {

    void showExpress(ExpressInfo info);
}
