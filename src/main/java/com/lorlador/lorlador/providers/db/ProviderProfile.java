/*
 * Read-only contract for a provider profile summary: job and favorite counts, average rating, and
 * lists of info rows, fun facts, compliments and notes.
 */
package com.lorlador.lorlador.providers.db;

import java.util.List;

public interface ProviderProfile {
    int                      getJobCount();
    int                      getFavoriteCount();
    double                   getAverageRating();
    List<ProviderInfo>       getBasicInfo();
    List<ProviderFunFact>    getFunFacts();
    List<ProviderCompliment> getCompliments();
    List<String>             getNotes();
}
