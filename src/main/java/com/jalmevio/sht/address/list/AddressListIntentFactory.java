/*
 * Builds the explicit intent that opens AddressListActivity, copying extras when given; with null
 * extras the activity sees no select flag and lists without selecting.
 */
package com.jalmevio.sht.address.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;

public class AddressListIntentFactory implements IntentFactory
{
    @Override
    public Intent createIntent(Context context, Bundle extras)
    {
        Intent intent = new Intent(context, AddressListActivity.class);

        if (extras != null)
        {
            intent.putExtras(extras);
        }

        return intent;
    }
}
