/*
 * Fills a RulesFragment's repository field from the given AgentApi provider, asking the provider
 * again on each injection.
 */
package com.jalmevio.sht.mine.sale.bounty.rules;

import com.jalmevio.sht.api.AgentApi;

public final class RulesFragment_MembersInjector implements dagger.MembersInjector<RulesFragment> {
    private final javax.inject.Provider<AgentApi> provider;

    public RulesFragment_MembersInjector(javax.inject.Provider<AgentApi> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static dagger.MembersInjector<RulesFragment> create(javax.inject.Provider<AgentApi> provider) {
        return new RulesFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(RulesFragment rulesFragment) {
        // A null fragment fails with NullPointerException before the provider is asked.
        if (rulesFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        rulesFragment.repository = provider.get();
    }
}
