/* Stand-in for the host framework's own class, which no registry serves: only what the adapters use. */
package com.quicksdk.entity;

public class GameRoleInfo {
    private String gameRoleName;

    public String getGameRoleName() {
        return gameRoleName;
    }

    public void setGameRoleName(String gameRoleName) {
        this.gameRoleName = gameRoleName;
    }
}
