package search

import androidx.emoji2.text.m_2
import app.valnetro.settings.FeatureInfo

/** What the search provider answers from: the features' index entries and the context their texts come from. */
class SearchResultProvider(@JvmField val stringSource: m_2, @JvmField val features: Set<FeatureInfo>)
