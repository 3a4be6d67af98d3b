/*
 * Provides the PageCounter implementation: each call to createRepo returns a new
 * DefaultPageCounter.
 */
package com.jalmevio.sht.core.di;

import com.jalmevio.sht.repo.DefaultPageCounter;
import com.jalmevio.sht.repo.PageCounter;

public class RepoModule {

    // 基本列表仓库实现者
    PageCounter createRepo() {
        return new DefaultPageCounter();
    }

}
