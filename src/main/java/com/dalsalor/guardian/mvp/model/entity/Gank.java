package com.dalsalor.guardian.mvp.model.entity;

/**
 * Leftover of the MVPArms sample: only the type argument of CommonCache.getGanks, which nothing
 * calls. It carries no fields.
 */
public class Gank {
}
