package app.event.sync;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k0;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.x0_2;

import app.valnetro.settings.EventHistoryRepository;

import ab.Flow;
import ab.MutableStateFlowImpl;
import ab.StateFlows;

import app.history.HistorySort;
import app.history.HistoryViewItemQuery;

import i8.Intrinsics;

import java.util.Map;

import app.data.events.TrackedSettings;

import app.detail.Navigator;

import v7.EmptyList;
import v7.EmptySet;

import w2.FeatureConfig;
import w4.ThumbnailSource;

import xa.CoroutineBuilders;
import xa.CoroutineDispatcher;
import xa.Job;

import graphics.shape.SortStateCompanion;

import app.analytics2.LogPreferenceLabels;

import app.history2.HistoryCheckedContinuation;
import app.history2.HistoryFlowAdapter;
import app.history2.HistoryQueryFlowAdapter;
import app.history2.HistoryScenario;

import z6.JobScheduler;

/**
 * Shared state for one feature's history list: sort order, item list, selection and the gates
 * derived from them.
 */
public abstract class ValneTroBaseViewModel extends ViewModel {
   public final Navigator eventsModel;
   public final androidx.emoji2.text.m_2 simpleIntegerStoreModel;
   public final EventHistoryRepository provider;
   public final CoroutineDispatcher defaultDispatcher;
   public final ThumbnailSource appDetailModel;
   public final TrackedSettings eventRuleDao;
   public final CoroutineDispatcher ioDispatcher;
   public final boolean valneTroEnabled;
   public final androidx.emoji2.text.m_2 logger;
   public final String valneTroPackage;
   public final String valneTroName;
   public final boolean valneTroFlag;
   public final l0_2 isLoading;
   public final String featureKey;
   public SortState sortState;
   public String searchText;
   public String packageFilter;
   public SortState lastSortState;
   public boolean isFirstLoad;
   public HistoryViewItemQuery currentQuery;
   public Flow currentDataSource;
   public final l0_2 firstLoadState;
   public final l0_2 sortStateLive;
   public final MutableStateFlowImpl itemsState;
   public final ThrottledFlow eventFlowThrottled;
   public final MutableStateFlowImpl selectedKeys;
   public final String prefsName;
   public final int titleRes;
   public final int infoRes;
   public final int helpRes;
   public final k0 timestampSortEnabled;
   public final k0 packageSortEnabled;
   public final k0 extraSortEnabled;
   public final k0 hasItems;
   public final k0 sortStateSelector;
   public final k0 loadingSelector;
   public final k0 itemsSelector;
   public final k0 emptySelector;
   public final k0 valneTroGateOnLoad;
   public final k0 valneTroGateOnChange;
   public final int labelRes;
   public Job loadJob;

   public ValneTroBaseViewModel(Navigator eventsModel, androidx.emoji2.text.m_2 simpleIntegerStoreModel, HistoryScenario valneTroFeature, EventHistoryRepository provider, CoroutineDispatcher mainDispatcher, CoroutineDispatcher defaultDispatcher, ThumbnailSource appDetailModel, TrackedSettings eventRuleDao, CoroutineDispatcher ioDispatcher, boolean valneTroEnabled, androidx.emoji2.text.m_2 logger) {
      super();
      Intrinsics.checkNotNullParameter(eventsModel, "eventsModel");
      Intrinsics.checkNotNullParameter(simpleIntegerStoreModel, "simpleIntegerStoreModel");
      Intrinsics.checkNotNullParameter(valneTroFeature, "valneTroFeature");
      Intrinsics.checkNotNullParameter(provider, "provider");
      Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
      Intrinsics.checkNotNullParameter(defaultDispatcher, "defaultDispatcher");
      Intrinsics.checkNotNullParameter(appDetailModel, "appDetailModel");
      Intrinsics.checkNotNullParameter(eventRuleDao, "eventRuleDao");
      Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
      Intrinsics.checkNotNullParameter(logger, "logger");
      this.eventsModel = eventsModel;
      this.simpleIntegerStoreModel = simpleIntegerStoreModel;
      this.provider = provider;
      this.defaultDispatcher = defaultDispatcher;
      this.appDetailModel = appDetailModel;
      this.eventRuleDao = eventRuleDao;
      this.ioDispatcher = ioDispatcher;
      this.valneTroEnabled = valneTroEnabled;
      this.logger = logger;
      this.valneTroPackage = valneTroFeature.tag;
      this.valneTroName = valneTroFeature.channel;
      this.valneTroFlag = valneTroFeature.isHidden;
      this.isLoading = new l0_2(Boolean.TRUE);
      // Example: tag "a" and channel "b" give "a_b"; setSortState uses the same key.
      this.featureKey = this.valneTroPackage + "_" + this.valneTroName;
      SortStateCompanion companion = SortState.companion;
      int storedCode = simpleIntegerStoreModel.b(this.featureKey);
      companion.getClass();

      // Restore the stored sort order, falling back to timestamp order
      SortState[] values = SortState.values();
      int length = values.length;
      int index = 0;
      SortState loaded;
      while (true) {
         if (index >= length) {
            loaded = SortState.SORT_TIMESTAMP;
            break;
         }
         loaded = values[index];
         // If two values share a code, the earlier one in declaration order wins.
         if (loaded.code == storedCode) {
            break;
         }
         index++;
      }

      this.sortState = loaded;
      this.searchText = "";
      this.packageFilter = "";
      this.lastSortState = loaded;
      this.isFirstLoad = true;
      // createQuery reads searchText, isFirstLoad and packageFilter, so they must be assigned
      // before this call.
      this.currentQuery = this.createQuery(loaded);
      this.currentDataSource = this.createDataSource(this.currentQuery);
      // Both are seeded from the fields above and must follow them.
      this.firstLoadState = new l0_2(Boolean.valueOf(this.isFirstLoad));
      this.sortStateLive = new l0_2(this.sortState);
      this.itemsState = new MutableStateFlowImpl(EmptyList.INSTANCE);
      androidx.lifecycle.k_2 items = x0_2.a(this.itemsState, mainDispatcher, 2);

      // Rules for this package and name are observed on ioDispatcher.
      Flow flow = StateFlows.flowOn(this.eventRuleDao.observeRules(this.valneTroPackage, this.valneTroName), this.ioDispatcher);

      this.eventFlowThrottled = new ThrottledFlow(flow, 0);
      this.selectedKeys = new MutableStateFlowImpl(EmptySet.INSTANCE);

      this.prefsName = valneTroFeature.prefsName;

      this.titleRes = valneTroFeature.titleRes;

      this.infoRes = valneTroFeature.infoRes;

      this.helpRes = valneTroFeature.helpRes;

      // Each gate is derived from sortStateLive, so it follows the state that reloadQuery last
      // published.
      this.timestampSortEnabled = x0_2.i(this.sortStateLive, new FeatureGate(valneTroFeature, 3));
      this.packageSortEnabled = x0_2.i(this.sortStateLive, new FeatureGate(valneTroFeature, 2));
      this.extraSortEnabled = x0_2.i(this.sortStateLive, new FeatureGate(valneTroFeature, 1));
      // hasItems, itemsSelector and emptySelector all derive from the same items source.
      this.hasItems = x0_2.i(items, new FeatureGate(valneTroFeature, 0));
      this.sortStateSelector = x0_2.i(this.sortStateLive, ListSelector.SORT_STATE);
      this.loadingSelector = x0_2.i(this.isLoading, ListSelector.LOADING);
      this.itemsSelector = x0_2.i(items, ListSelector.ITEMS);
      this.emptySelector = x0_2.i(items, ListSelector.IS_EMPTY);
      // Both gates read firstLoadState and valneTroEnabled; with valneTroEnabled false, both are
      // false.
      this.valneTroGateOnLoad = x0_2.i(this.firstLoadState, new OwnerPredicate(this, 0));
      this.valneTroGateOnChange = x0_2.i(this.firstLoadState, new OwnerPredicate(this, 1));
      Integer label = (Integer) ((Map) LogPreferenceLabels.detailLabels).get(valneTroFeature);
      // A feature with no label entry gets 0.
      this.labelRes = label != null ? label.intValue() : 0;
      // The job is kept so reloadQuery can cancel it before starting a new one.
      loadJob = CoroutineBuilders.launch(
        x0_2.h(this),
        this.defaultDispatcher,
        0,
        new ItemsCollector(this, null),
        2);
       CoroutineBuilders.launch(
               x0_2.h(this),
               this.defaultDispatcher,
               0,
               new EventRuleCollector(this, null),
               2);
   }

   @Override
   public void onCleared() {
      ResetBadgeJob job = new ResetBadgeJob(this, null);
      // The badge reset goes to JobScheduler under the name "resetBadgeOnEvents" with the value
      // 100000L.
      JobScheduler.schedule(this.defaultDispatcher, 100000L, "resetBadgeOnEvents", job);
   }

   public final HistoryViewItemQuery createQuery(SortState sortState) {
      HistorySort sort;
      // Maps by ordinal, so reordering the SortState constants changes the result; an ordinal
      // above 4 throws.
      switch (sortState.ordinal()) {
         case 0:
            sort = HistorySort.TIMESTAMP;
            break;
         case 1:
            sort = HistorySort.PACKAGE;
            break;
         case 2:
            sort = HistorySort.PACKAGE_DETAIL;
            break;
         case 3:
            sort = HistorySort.EXTRA;
            break;
         case 4:
            sort = HistorySort.EXTRA_DETAIL;
            break;
         default:
            throw new androidx.fragment.app.v_2(0);
      }

      // The query captures searchText, isFirstLoad and packageFilter now; later changes need a new
      // query.
      return new HistoryViewItemQuery(sort, this.searchText, this.isFirstLoad, this.packageFilter);
   }

   public final Flow createDataSource(HistoryViewItemQuery targetQuery) {
      Intrinsics.checkNotNullParameter(targetQuery, "query");
      Flow adapter;

      TrackedSettings eventFlow = new TrackedSettings(provider.eventFlow,
              provider.ruleEntity,
              new HistoryCheckedContinuation(targetQuery, null),
              2);

      // Chosen by HistorySort ordinal; only cases 2 and 4 pass the query itself to the adapter.
      switch (targetQuery.sort.ordinal()) {
         case 0:
            adapter = new HistoryFlowAdapter(eventFlow, provider, 0);
            break;
         case 1:
            adapter = new FeatureConfig(eventFlow, provider);
            break;
         case 2:
            adapter = new HistoryQueryFlowAdapter(eventFlow, provider, targetQuery, 0);
            break;
         case 3:
            adapter = new HistoryFlowAdapter(eventFlow, provider, 1);
            break;
         case 4:
            adapter = new HistoryQueryFlowAdapter(eventFlow, provider, targetQuery, 1);
            break;
         default:
            throw new androidx.fragment.app.v_2(0);
      }

      return adapter;
   }

   /**
    * Does nothing here; subclasses may override it.
    */
   public void onRefresh() {
   }

   public final void reloadQuery() {
      // Order matters: build the new query, cancel the old job, make the new source, start a new
      // job, then publish the sort state so the gates update last.
      this.currentQuery = this.createQuery(this.sortState);
      this.loadJob.cancel(null);
      this.currentDataSource = this.createDataSource(this.currentQuery);
      this.loadJob = CoroutineBuilders.launch(x0_2.h(this), this.defaultDispatcher, 0, new ItemsCollector(this, null), 2);
      this.sortStateLive.h(this.sortState);
   }

   public final void setSortState(SortState state) {
      this.sortState = state;
      this.lastSortState = state;
      // The code goes to the store model under featureKey, the key the constructor looks up.
      this.simpleIntegerStoreModel.c(this.featureKey, state.code);
      this.reloadQuery();
   }
}
