/*
 * Declares the one injection entry point, which fills a RulesFragment's dependencies.
 */
package com.jalmevio.sht.mine.sale.bounty.rules;

public interface RulesComponent {

    void inject(RulesFragment rulesFragment);
}
