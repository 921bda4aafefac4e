package com.brivivo.app.cheok.server;

/** Backend stand-in actions of the mine tab: collections, browse and contact records, the compare lists screens (see StandInServer). */
final class MineActions {

    private MineActions() {
    }

    static void register(StandInServer server) {
    }
}
