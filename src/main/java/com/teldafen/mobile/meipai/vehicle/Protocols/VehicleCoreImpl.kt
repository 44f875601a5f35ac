/*
 * Registers the memberless VehicleCoreImpl as the implementation for IMeiPaiVehicleInfo through
 * the DartsRegister annotation.
 */
package com.teldafen.mobile.meipai.vehicle.Protocols

import com.yy.android.sniper.annotation.sneak.DartsRegister

@DartsRegister(dependent = IMeiPaiVehicleInfo::class)
class VehicleCoreImpl : IMeiPaiVehicleInfo
