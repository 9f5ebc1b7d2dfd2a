/*
 * Upgrades the database step by step instead of dropping tables. onUpgrade runs, in ascending
 * version order, every migration whose version is above the stored oldVersion. The OpenHelper
 * parent still creates both tables on a fresh install.
 */
package com.gartanex.vr.goddess.database;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DatabaseUpgradeHelper extends DaoMaster.OpenHelper {
    public DatabaseUpgradeHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        for (Migration migration : getMigrations()) {
            // For example, a file at version 1 runs MigrationV2 then MigrationV3, and a file at
            // version 2 runs only MigrationV3. A file already at 3 runs none.
            if (oldVersion < migration.getVersion()) {
                migration.runMigration(db);
            }
        }
    }

    private List<Migration> getMigrations() {
        List<Migration> migrations = new ArrayList<>();
        migrations.add(new MigrationV2());
        migrations.add(new MigrationV3());
        // Sorting by getVersion keeps the order ascending even if migrations are added to the list
        // out of order.
        Collections.sort(migrations, new Comparator<Migration>() {
            @Override
            public int compare(Migration left, Migration right) {
                return left.getVersion().compareTo(right.getVersion());
            }
        });
        return migrations;
    }

    private interface Migration {
        Integer getVersion();
        void runMigration(Database db);
    }

    private class MigrationV2 implements Migration {

        @Override
        public Integer getVersion() {
            return 2;
        }

        @Override
        public void runMigration(Database db) {

        }
    }

    private class MigrationV3 implements Migration {

        @Override
        public Integer getVersion() {
            return 3;
        }

        @Override
        public void runMigration(Database db) {

        }
    }

}
