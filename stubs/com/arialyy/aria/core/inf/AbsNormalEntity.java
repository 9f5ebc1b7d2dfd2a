/*
 * Working replacement of the Aria downloader library (com.arialyy.aria): the entity type that
 * AbsSchedulerListener is typed with; the app uses it as a type argument only.
 */
package com.arialyy.aria.core.inf;

public abstract class AbsNormalEntity {
}
