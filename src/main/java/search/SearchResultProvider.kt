package search

import app.util.ContextHolder
import app.valnetro.settings.FeatureInfo

/** What the search provider answers from: the features' index entries and the context their texts come from. */
class SearchResultProvider(@JvmField val stringSource: ContextHolder, @JvmField val features: Set<FeatureInfo>)
