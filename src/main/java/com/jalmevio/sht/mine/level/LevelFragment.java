/*
 * Shows the user's sales level. onCreate injects the AgentApi, and onViewCreated binds the layout
 * to a MineLevelViewModel and a LevelProgressPresenter before requesting the level from the API.
 * When the response arrives, the level name and the remaining sales amount go to the view model.
 * The level thresholds are turned by buildProgress into sorted progress items for the presenter.
 */
package com.jalmevio.sht.mine.level;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.list.BaseFragment;
import com.jalmevio.sht.lib.level.progress.LevelData;
import com.jalmevio.sht.lib.level.progress.LevelItem;
import com.jalmevio.sht.lib.level.progress.LevelProgressPresenter;
import com.jalmevio.sht.lib.level.progress.databinding.LevelProgressBinding;
import com.jalmevio.sht.mine.level.binding.MineLevelFragmentBinding;
import com.jalmevio.sht.model.SaleLevel;
import com.jalmevio.sht.repo.SchedulerTransformer;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LevelFragment extends BaseFragment {
    @Inject
    AgentApi apiService;

    private LevelProgressPresenter progressController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Injection has to finish here, before onViewCreated, because onViewCreated uses
        // apiService straight away.
        AppComponent appComponent = com.jalmevio.sht.core.di.AppComponent.get();
        DaggerMineLevelComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_level_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MineLevelFragmentBinding binding = MineLevelFragmentBinding.bind(view);

        final MineLevelViewModel viewModel = new MineLevelViewModel();
        binding.setViewModel(viewModel);

        LevelProgressBinding levelProgressBinding = binding.progressView;
        this.progressController = new LevelProgressPresenter(levelProgressBinding);

        progressController.setTitle("当前代销额：");

        Runnable task = new Runnable() {
            @Override
            public void run() {
            }
        };
        view.postDelayed(task, 2000);

        // ObjectResultMapper unwraps the response into a SaleLevel before the scheduler transform.
        // The subscriber updates the view model first and then binds the progress data through
        // progressController, which is assigned above.
        apiService
                .getLevel()
                .flatMap(new ObjectResultMapper<SaleLevel>())
                .compose(new SchedulerTransformer())
                .subscribe(new Consumer<SaleLevel>() {
                    @Override
                    public void accept(SaleLevel saleLevel) throws Exception {
                        viewModel.setLevel(saleLevel.userLevel);
                        viewModel.setCommission(saleLevel.nextSale);
                        LevelData data = buildProgress(saleLevel);
                        progressController.bind(data);
                    }
                });
    }

    /**
     * Returns null when the level map is missing or has fewer than two entries. Otherwise it
     * returns one LevelItem per entry, ordered by threshold, with the user's sale total as the
     * progress value.
     */
    private LevelData buildProgress(SaleLevel saleLevel) {
        if (saleLevel.level == null || saleLevel.level.size() < 2) {
            return null;
        }
        int length = saleLevel.level.size();
        LevelData progress = null;
        // thresholds are sorted ascending; each threshold maps back to its level name
        int[] values = new int[length];
        SparseArray<String> names = new SparseArray<>(length);
        int index = 0;
        // Map order is not relied on: values are gathered in iteration order and sorted
        // afterwards, while names keeps the link from threshold to level name. Two levels with the
        // same threshold share a key, so the later entry's name overwrites the earlier one and
        // both items get that name.
        for (Map.Entry<String, Integer> entry : saleLevel.level.entrySet()) {
            values[index] = entry.getValue();
            names.put(values[index], entry.getKey());
            index++;
        }

        Arrays.sort(values);
        progress = new LevelData();

        List<LevelItem> items = new ArrayList<>();
        LevelItem item;
        // Example: entries A=500, B=100 and C=1000 sort to 100, 500, 1000. That gives items B, A,
        // C with descriptions "100", "500" and "1000".
        for (int i = 0; i < length; i++) {
            item = new LevelItem();
            item.level = values[i];
            item.title = names.get(values[i]);
            item.description = String.valueOf(item.level);
            items.add(item);
        }
        progress.items = items;
        progress.progress = saleLevel.sale;
        return progress;
    }

}
