/*
 * Declares an empty interface that VehicleCoreImpl is registered under through DartsRegister.
 */
package com.teldafen.mobile.meipai.vehicle.Protocols

interface IMeiPaiVehicleInfo
