/*
 * Gives Mod Menu a factory that wraps whatever parent screen it passes in EntityOptConfigScreen.
 */
package com.example.entityopt;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class EntityOptModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return EntityOptConfigScreen::new;
    }
}
