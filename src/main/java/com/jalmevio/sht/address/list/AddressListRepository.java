/*
 * Loads the address list from AddressApi and turns each AddressInfo into a row view model for the
 * paged list base class.
 */
package com.jalmevio.sht.address.list;

import io.reactivex.ObservableSource;

import com.jalmevio.sht.api.AddressApi;
import com.jalmevio.sht.api.ListResultMapper;
import com.jalmevio.sht.model.AddressInfo;
import com.jalmevio.sht.repo.PageCounter;
import com.jalmevio.sht.repo.PagedRepository;

import java.util.ArrayList;
import java.util.List;

public class AddressListRepository extends PagedRepository<AddressListItemViewModel>
{
    private AddressApi api;

    public AddressListRepository(AddressApi api)
    {
        this.api = api;
    }

    @Override
    protected io.reactivex.Observable<List<AddressListItemViewModel>> loadPage(boolean clear, final PageCounter
      pageCounter)
    {
        // ListResultMapper unwraps the response into a List<AddressInfo>, then each entry becomes
        // one AddressListItemViewModel in the same order, emitted as a single list. Three
        // addresses yield one emission of three rows, and an empty list yields an empty one.
        return api.getAddresses()
          .flatMap(new ListResultMapper())
          .flatMap(new io.reactivex.functions.Function<List<AddressInfo>, ObservableSource<? extends List<AddressListItemViewModel>>>()
        {
            @Override
            public ObservableSource<? extends List<AddressListItemViewModel>> apply(List<AddressInfo> addressInfos) throws
              Exception
            {
                List<AddressListItemViewModel> viewModels = new ArrayList<AddressListItemViewModel>();

                for(AddressInfo addressInfo : addressInfos)
                {
                    viewModels.add(new AddressListItemViewModel(addressInfo));
                }

                return io.reactivex.Observable.just(viewModels);
            }
        });
    }
}
