// A small working replacement for the com.biao fragment factory library, written for this project.
package com.biao.fragment.factory;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public interface FragmentCreator {
    Fragment create(Bundle args);
}
