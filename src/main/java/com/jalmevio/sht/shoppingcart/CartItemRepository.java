/*
 * Loads the shopping cart as one list of row view models for PagedRepository. It fetches the cart
 * and unwraps the response with ListResultMapper. Each CartItem is then wrapped in a
 * CartItemViewModel that can update its own quantity.
 */
package com.jalmevio.sht.shoppingcart;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.jalmevio.sht.api.CartApi;
import com.jalmevio.sht.api.ListResultMapper;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.model.CartItem;
import com.jalmevio.sht.repo.PageCounter;
import com.jalmevio.sht.repo.PagedRepository;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class CartItemRepository extends PagedRepository<CartItemViewModel> {
    private CartApi api;
    private ToastHelper user;
    private AppSettings store;

    public CartItemRepository(CartApi api, ToastHelper user, AppSettings store) {
        this.api = api;
        this.user = user;
        this.store = store;
    }

    @Override
    protected Observable<List<CartItemViewModel>> loadPage(boolean forceRefresh, PageCounter counter) {
        // forceRefresh and the page counter are not read, so every call fetches the whole cart in
        // one request.
        return api.getCart()
                .flatMap(new ListResultMapper(false))
                .flatMap(new Function<List<CartItem>, ObservableSource<? extends List<CartItemViewModel>>>() {
                    @Override
                    public ObservableSource<? extends List<CartItemViewModel>> apply(List<CartItem> items) throws Exception {
                        // The list is sized to the item count up front; an empty cart yields an
                        // empty list rather than an error.
                        int length = items.size();
                        List<CartItemViewModel> result = new ArrayList<>(length);
                        for (CartItem goods : items) {
                            // Every row shares the same api, toast helper and settings, which it
                            // needs for quantity updates and for deciding delete visibility.
                            result.add(new CartItemViewModel(goods, api, user, store));
                        }
                        return Observable.just(result);
                    }
                });
    }
}
