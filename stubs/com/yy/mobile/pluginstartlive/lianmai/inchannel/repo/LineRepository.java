// Stand-in for the start-live plug-in's key for the plug-in's mic-line repository.
package com.yy.mobile.pluginstartlive.lianmai.inchannel.repo;

public interface LineRepository {
}
